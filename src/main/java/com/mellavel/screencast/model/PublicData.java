/*
 * Fixes ResultBase's type parameter to Object and adds no members.
 */
package com.mellavel.screencast.model;

import com.ahzy.common.net.ResultBase;

public class PublicData extends ResultBase<Object> {
}
