/*
 * Adds nothing to BaseBean, so instances carry only what BaseBean defines.
 */
package com.bribedex.open.bean;

import com.example.baselibrary.base.BaseBean;

public class GetCode extends BaseBean {
}
