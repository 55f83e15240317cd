/*
 * Callbacks for the update check: the parsed VersionBean on success, or a bare failure signal.
 */
package com.jalnotix.clz.cailanzi.model;

import com.jalnotix.clz.cailanzi.entity.VersionBean;

/**
 * 检查应用更新的Listener
 */

public interface UpDateVersionListener {

    void getVersionSucc(VersionBean versionBean);
    void getVersionFailt();
}
