/*
 * Builds ILogger instances backed by java.util.logging and named after the given class.
 */
package com.ai.ipu.basic.log;

import java.util.logging.Level;
import java.util.logging.Logger;

public class IpuLoggerFactory {

	public static ILogger createLogger(Class<?> clazz) {
		Logger logger = Logger.getLogger(clazz.getName());
		return new ILogger() {
			public void debug(String message) {
				// Debug maps to FINE, which the default INFO threshold hides.
				logger.fine(message);
			}

			public void error(String message, Throwable e) {
				logger.log(Level.SEVERE, message, e);
			}
		};
	}
}
