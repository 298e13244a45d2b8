/*
 * Logging contract with a debug level and an error level that carries a cause.
 */
package com.ai.ipu.basic.log;

public interface ILogger {

	void debug(String message);

	void error(String message, Throwable e);
}
