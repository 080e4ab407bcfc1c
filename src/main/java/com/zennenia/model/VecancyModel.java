/*
 * Declares an empty class; it holds no fields or behavior.
 */
package com.zennenia.model;

public class VecancyModel {
}
