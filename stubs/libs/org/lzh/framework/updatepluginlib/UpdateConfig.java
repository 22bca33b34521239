// Stand-in for UpdatePlugin's UpdateConfig: the app-wide check address, parser and strategy.
package org.lzh.framework.updatepluginlib;

import org.lzh.framework.updatepluginlib.model.CheckEntity;
import org.lzh.framework.updatepluginlib.model.UpdateParser;
import org.lzh.framework.updatepluginlib.strategy.UpdateStrategy;

public class UpdateConfig {
    private static final UpdateConfig config = new UpdateConfig();
    CheckEntity checkEntity;
    UpdateParser jsonParser;
    UpdateStrategy strategy;

    public static UpdateConfig getConfig() {
        return config;
    }

    public UpdateConfig checkEntity(CheckEntity checkEntity) {
        this.checkEntity = checkEntity;
        return this;
    }

    public UpdateConfig jsonParser(UpdateParser jsonParser) {
        this.jsonParser = jsonParser;
        return this;
    }

    public UpdateConfig strategy(UpdateStrategy strategy) {
        this.strategy = strategy;
        return this;
    }
}
