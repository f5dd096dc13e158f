// Stand-in for the activity helper library's listener type, which no registry serves here.
package listener;

public interface HelperListener {
}
