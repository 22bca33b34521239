// Stand-in for UpdatePlugin's HttpMethod.
package org.lzh.framework.updatepluginlib.model;

public enum HttpMethod {
    GET, POST
}
