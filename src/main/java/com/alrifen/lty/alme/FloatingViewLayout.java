package com.alrifen.lty.alme;

/**
 * 悬浮窗布局数据
 *
 */
public class FloatingViewLayout {
	/**
	 * 是否初始化
	 */
	boolean inited;

	/**
	 * 主窗口位置
	 */
	ViewLayout almeView = new ViewLayout();
	/**
	 * 启动按钮位置
	 */
	ViewLayout playBtnView = new ViewLayout();
	/**
	 * 关闭按钮位置
	 */
	ViewLayout closeBtnView = new ViewLayout();
}
