/*
 * Groups a list of ServerItem entries under one service type label, and getString exposes that
 * type as the entry's text. getServerList and add both create the list when it is missing, so
 * callers can append without setting it first. setServerType returns the object for chaining.
 */
package cn.zalrolix.toc.module.work.bean;

import cn.zalrolix.lib.callback.JTextSerializable;

import java.util.ArrayList;
import java.util.List;

public class CityServer implements JTextSerializable {
    private String serverType; //服务类型
    private List<ServerItem> serverList; //具体服务

    public String getServerType() {
        return serverType;
    }

    public CityServer setServerType(String serverType) {
        this.serverType = serverType;
        return this;
    }

    public List<ServerItem> getServerList() {
        if (serverList == null) {
            serverList = new ArrayList<>();
        }
        return serverList;
    }

    public void setServerList(List<ServerItem> serverList) {
        this.serverList = serverList;
    }

    public CityServer add(ServerItem item) {
        if (serverList == null) {
            serverList = new ArrayList<>();
        }
        serverList.add(item);
        return this;
    }

    @Override
    public String getString() {
        return serverType;
    }
}
