/*
 * Single raw-Map callback.
 */
package com.xpoplarsoft.framework.load;

import java.util.Map;

/**
 * 替身(stub)：代替公司内部框架的启动钩子；应用启动时调用 load。
 */
public interface Load {

	void load(Map map);
}
