package com.bribedex.open.bean;

import com.example.baselibrary.base.BaseBean;

/**
 * The answer of the face check and of the SMS code check; the callers read only that it
 * succeeded, so it carries what BaseBean defines.
 */
public class MyFaceBean extends BaseBean {
}
