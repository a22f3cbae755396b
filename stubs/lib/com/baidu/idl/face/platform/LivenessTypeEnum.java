// Stand-in for the face SDK (a camera device, not here): the liveness actions the app asks for.
package com.baidu.idl.face.platform;

public enum LivenessTypeEnum {
    Eye,
    HeadDown,
    HeadLeftOrRight
}
