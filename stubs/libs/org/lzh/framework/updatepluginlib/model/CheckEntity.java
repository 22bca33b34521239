// Stand-in for UpdatePlugin's CheckEntity: where and how to ask for the latest version.
package org.lzh.framework.updatepluginlib.model;

public class CheckEntity {
    private HttpMethod method = HttpMethod.GET;
    private String url;

    public HttpMethod getMethod() {
        return method;
    }

    public CheckEntity setMethod(HttpMethod method) {
        this.method = method;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public CheckEntity setUrl(String url) {
        this.url = url;
        return this;
    }
}
