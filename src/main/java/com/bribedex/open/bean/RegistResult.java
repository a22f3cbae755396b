/*
 * Declares no members; it adds nothing beyond what BaseBean defines.
 */
package com.bribedex.open.bean;

import com.example.baselibrary.base.BaseBean;

public class RegistResult extends BaseBean {
}
