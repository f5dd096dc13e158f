package di;

/**
 * The application's component, handed out by MyApplication.getAppComponent().
 */
public interface AppComponent {
}
