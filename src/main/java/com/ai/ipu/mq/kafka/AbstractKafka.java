package com.ai.ipu.mq.kafka;

import com.ai.ipu.basic.log.ILogger;
import com.ai.ipu.basic.log.IpuLoggerFactory;
import com.ai.ipu.mq.AbstractMessageQueue;

import java.time.Duration;

import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.apache.kafka.clients.consumer.ConsumerRecords;
import org.apache.kafka.clients.consumer.KafkaConsumer;
import org.apache.kafka.common.errors.WakeupException;

/**
 * Base for Kafka queues: subclasses supply the send and per-message handling, while this class
 * runs the blocking poll loop for a topic.
 */
public abstract class AbstractKafka extends AbstractMessageQueue {

	private static final ILogger LOGGER = IpuLoggerFactory.createLogger(AbstractKafka.class);

	protected abstract void producer0(String topic, String message) throws Exception;

	protected abstract void consumer0(String topic, String message) throws Exception;

	public void consumer(String topic) {

		KafkaConsumer<String, Object> kafkaConsumer = KafkaManager.getConsumer(topic);
		try {
			// Polls until the consumer is woken up from another thread
			while (true) {
				ConsumerRecords<String, Object> records = kafkaConsumer.poll(Duration.ofSeconds(100));
				LOGGER.debug(String.format("主题：%s, 记录数： %d", topic, records.count()));
				for (ConsumerRecord<String, Object> record : records) {
					// A record with a null value carries no message and is skipped.
					if (record.value() == null) {
						continue;
					}
					String message = record.value().toString();
					LOGGER.debug(String.format("偏移量：%d， 值:%s", record.offset(), message));

					consumer(topic, message);
				}
			}
		} catch (WakeupException e) {
			// WakeupException is the normal way this loop ends.
			LOGGER.error("Kafka消费异常。。。" + topic + ", " + e.getMessage(), e);
			// Only then are the offsets of the handed-on records committed.
			kafkaConsumer.commitSync();
		} finally {
			if (kafkaConsumer != null) {
				kafkaConsumer.close();
			}
		}
	}

}
