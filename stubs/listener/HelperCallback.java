// Stand-in for the activity helper library's callback type, which no registry serves here.
package listener;

public interface HelperCallback {
}
