/*
 * Starts an upload by handing the URL, POST parameters and file to a new MultipartPostTask that
 * reports to the given listener.
 */
package cytarex.com.autoclubsmlclub.api;

import java.io.File;
import java.util.Map;

public class Uploader {
    public static void upload(String url, Map postParams, File uploadFile,
                              UploadListener callback) {
        MultipartPostTask httpTask = new MultipartPostTask(callback);
        httpTask.execute(url, postParams, uploadFile);
    }
}
