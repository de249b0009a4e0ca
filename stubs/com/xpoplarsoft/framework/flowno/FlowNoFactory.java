/*
 * Returns a dash-free random UUID.
 */
package com.xpoplarsoft.framework.flowno;

import java.util.UUID;

/**
 * 替身(stub)：代替公司内部框架的流水号工厂；每次调用给出一个新的唯一编号。
 */
public class FlowNoFactory {

	private static final FlowNoFactory component = new FlowNoFactory();

	public static FlowNoFactory getFlowNoComponent() {
		return component;
	}

	public String getFlowNo() {
		return UUID.randomUUID().toString().replace("-", "");
	}
}
