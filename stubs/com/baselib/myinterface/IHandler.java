// Stand-in for the baselib library.
package com.baselib.myinterface;

public interface IHandler {
	void doWork();
}
