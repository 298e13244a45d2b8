/*
 * Tests consumption against an embedded broker: it publishes four records to topic t, runs the
 * inherited consumer loop and checks the collected values.
 */
package com.ai.ipu.mq.kafka;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.apache.kafka.clients.producer.KafkaProducer;
import org.apache.kafka.clients.producer.ProducerRecord;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.springframework.kafka.test.context.EmbeddedKafka;
import org.springframework.kafka.test.utils.KafkaTestUtils;

/**
 * Port 9092 matches the bootstrap address hard-coded in KafkaManager.
 */
@EmbeddedKafka(topics = "t", ports = 9092, kraft = false)
class AbstractKafkaTest extends AbstractKafka {

	StringBuilder messages = new StringBuilder();

	protected void producer0(String topic, String message) {
	}

	protected void consumer0(String topic, String message) {
		messages.append(message);
		if (message.equals("c")) {
			// Waking the cached consumer makes its current or next poll throw WakeupException,
			// which this test uses as the signal to stop after c.
			KafkaManager.getConsumer(topic).wakeup();
		}
	}

	@Test
	@Timeout(60)
	void consumesUntilWakeup() {
		// Closing the producer waits for the sent records, so they are in the topic before
		// consuming starts.
		try (var producer = new KafkaProducer<Integer, String>(KafkaTestUtils.producerProps("localhost:9092"))) {
			for (String value : new String[] { "a", "b", null, "c" }) {
				producer.send(new ProducerRecord<>("t", 1, value));
			}
		}
		consumer("t");
		// The null-valued record is expected to add nothing to the collected text.
		assertEquals("abc", messages.toString());
	}
}
