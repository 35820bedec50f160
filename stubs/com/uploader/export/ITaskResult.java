// Stand-in for the file-upload SDK (not served): the server's answer to a finished upload.
package com.uploader.export;

import java.util.Map;

public interface ITaskResult {

    Map<String, String> getResult();
}
