/*
 * Base for message consumers: subclasses supply the handling in consumer0, and the public consumer
 * method wraps it.
 */
package com.ai.ipu.mq;

import com.ai.ipu.basic.log.ILogger;
import com.ai.ipu.basic.log.IpuLoggerFactory;

public abstract class AbstractMessageQueue {

	private static final ILogger LOGGER = IpuLoggerFactory.createLogger(AbstractMessageQueue.class);

	protected abstract void consumer0(String topic, String message) throws Exception;

	public void consumer(String topic, String message) {
		try {
			consumer0(topic, message);
		} catch (Exception e) {
			// Any exception is logged with the topic and swallowed, so the caller goes on to the
			// next message.
			LOGGER.error("消费异常。。。" + topic + ", " + e.getMessage(), e);
		}
	}
}
