package cytarex.com.autoclubsmlclub.api;

/**
 * Reports an upload's progress and the final response text; onStart is called when the request
 * fails (no answer from the server).
 */
public interface UploadListener {
    public void onFinished(String response);
    public void onStart();
    public void onProgress(Integer progress);
}
