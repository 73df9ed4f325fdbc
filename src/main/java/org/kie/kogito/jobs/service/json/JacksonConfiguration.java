/*
 * Produces one ObjectMapperCustomizer that Quarkus applies to its Jackson ObjectMapper.
 */
package org.kie.kogito.jobs.service.json;

import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;

import io.quarkus.jackson.ObjectMapperCustomizer;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.inject.Produces;
import javax.inject.Singleton;

/**
 * Dates go to and from JSON as ISO-8601 date-times with offset.
 */
@ApplicationScoped
public class JacksonConfiguration {

  @Produces
  @Singleton
  public ObjectMapperCustomizer customizer() {
    // JavaTimeModule adds support for java.time types such as ZonedDateTime; with timestamps
    // disabled, dates are written as text instead of epoch numbers.
    return objectMapper -> objectMapper
        .registerModule(new JavaTimeModule())
        .disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS);
  }
}
