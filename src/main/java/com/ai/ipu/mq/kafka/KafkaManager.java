/*
 * Keeps one Kafka consumer per topic, created lazily from a fixed configuration and subscribed to
 * that topic on first request.
 */
package com.ai.ipu.mq.kafka;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.kafka.clients.consumer.KafkaConsumer;
import org.apache.kafka.common.serialization.StringDeserializer;

public class KafkaManager {

	/**
	 * Every consumer shares group mq, starts from the earliest offset when none is committed, and
	 * never commits offsets automatically.
	 */
	private static final Map<String, Object> CONFIG = Map.of("bootstrap.servers", "localhost:9092", "group.id", "mq",
			"auto.offset.reset", "earliest", "enable.auto.commit", false, "key.deserializer", StringDeserializer.class,
			"value.deserializer", StringDeserializer.class);

	private static final Map<String, KafkaConsumer<String, Object>> CONSUMERS = new ConcurrentHashMap<>();

	public static KafkaConsumer<String, Object> getConsumer(String topic) {
		// computeIfAbsent runs the create-and-subscribe step once per topic, and later calls for
		// the same topic return the cached instance.
		return CONSUMERS.computeIfAbsent(topic, t -> {
			KafkaConsumer<String, Object> consumer = new KafkaConsumer<>(CONFIG);
			consumer.subscribe(List.of(t));
			return consumer;
		});
	}
}
