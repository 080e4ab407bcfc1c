/*
 * Declares no fields, so any JSON converted into it keeps nothing.
 */
package com.zennenia.rest.restModel.resModel;

public class ResAlbumModel {
}
