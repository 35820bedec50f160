// Stand-in for the mtop client SDK (not served): a request given by API name, version and its
// parameters as a JSON object string.
package mtopsdk.mtop.domain;

public class MtopRequest {

    private String apiName;

    private String version;

    private String data = "{}";

    public String getApiName() {
        return apiName;
    }

    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
