/*
 * Holds a single public string field, gid, with no accessors.
 */
package com.zennenia.rest.restModel.reqModel;

public class ReqAlbumModel {
    public String gid;
}
