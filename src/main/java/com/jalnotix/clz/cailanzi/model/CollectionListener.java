/*
 * Callbacks for a collection request; success delivers the list of Collection entries.
 */
package com.jalnotix.clz.cailanzi.model;

import com.jalnotix.clz.cailanzi.entity.Collection;

import java.util.List;

public interface CollectionListener {
    void collectionSucc(List<Collection> mList);
    void collectionFailt();
}
