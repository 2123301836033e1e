package cytarex.com.autoclubsmlclub.api;

/**
 * Reports an upload's start, its progress, and the final response text.
 */
public interface UploadListener {
    public void onFinished(String response);
    public void onStart();
    public void onProgress(Integer progress);
}
