/*
 * Step run once login answers, given the login result that LoginHandler passes on.
 */
package cytarex.com.autoclubsmlclub.api;

public interface LoginCallback {
    public void onResult(Object result);
}
