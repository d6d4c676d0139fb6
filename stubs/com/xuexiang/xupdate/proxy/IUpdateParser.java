// Stand-in for XUpdate (com.xuexiang.xupdate), not served by any registry: only what this app calls.
package com.xuexiang.xupdate.proxy;

import com.xuexiang.xupdate.entity.UpdateEntity;

/**
 * Turns the body fetched from the update URL into an update entity. A null entity, or an exception,
 * means nothing is shown.
 */
public interface IUpdateParser {

    UpdateEntity parseJson(String json) throws Exception;
}
