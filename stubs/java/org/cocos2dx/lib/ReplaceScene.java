// Stand-in for cocos2d-x's ReplaceScene (org.cocos2dx.lib): the scenes the renderer can switch to.
package org.cocos2dx.lib;

public enum ReplaceScene {
    ReplaceToGirl,
    ReplaceToFloatingView
}
