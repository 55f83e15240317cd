/*
 * Callbacks for fetching the current user; success delivers a CurrentUser object.
 */
package com.jalnotix.clz.cailanzi.model;

import com.jalnotix.clz.cailanzi.entity.CurrentUser;

public interface CurrentUserListener {
    void currentUserSucc(CurrentUser currentUser);
    void CurrentUserFailt();
}
