/*
 * Supplies the CDI container with a ProtoStream MessageMarshaller that maps a ScheduledJob onto
 * the job.service.ScheduledJob message and back. readFrom and writeTo handle the same fifteen
 * fields by name, and those names must match the fields of that message in the schema.
 * ZonedDateTime values pass through toMillis and toDate as epoch milliseconds, and JobStatus
 * passes as its constant name. The marshaller holds no state of its own.
 */
package org.kie.kogito.jobs.service.repository.infinispan.marshaller;

import java.io.IOException;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Optional;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.inject.Produces;

import org.infinispan.protostream.MessageMarshaller;
import org.kie.kogito.jobs.service.model.JobStatus;
import org.kie.kogito.jobs.service.model.ScheduledJob;

/**
 * Produces the ProtoStream marshaller of ScheduledJob for the job.service.ScheduledJob schema:
 * dates travel as epoch milliseconds, the status by name.
 */
@ApplicationScoped
public class MarshallersProducer {

  /**
   * Each call returns a new anonymous marshaller; the bean descriptor in this package calls this
   * method whenever the marshaller is looked up.
   */
  @Produces
  public MessageMarshaller<ScheduledJob> scheduledJobMarshaller() {
    return new MessageMarshaller<ScheduledJob>() {

      @Override
      public ScheduledJob readFrom(ProtoStreamReader reader) throws IOException {
        ScheduledJob job = new ScheduledJob();
        job.setId(reader.readString("id"));
        job.setCallbackEndpoint(reader.readString("callbackEndpoint"));
        // readLong yields a boxed Long, so an absent expiration time reads as null and toDate
        // keeps it null.
        job.setExpirationTime(toDate(reader.readLong("expirationTime")));
        job.setPriority(reader.readInt("priority"));
        job.setProcessId(reader.readString("processId"));
        job.setProcessInstanceId(reader.readString("processInstanceId"));
        job.setRootProcessId(reader.readString("rootProcessId"));
        job.setRootProcessInstanceId(reader.readString("rootProcessInstanceId"));
        job.setRepeatInterval(reader.readLong("repeatInterval"));
        job.setRepeatLimit(reader.readInt("repeatLimit"));
        job.setScheduledId(reader.readString("scheduledId"));
        job.setRetries(reader.readInt("retries"));
        // valueOf needs the exact constant name that writeTo stored; an unknown or missing name
        // throws, and the read fails.
        job.setStatus(JobStatus.valueOf(reader.readString("status")));
        job.setLastUpdate(toDate(reader.readLong("lastUpdate")));
        job.setExecutionCounter(reader.readInt("executionCounter"));
        return job;
      }

      // A job must already carry a status when it is written, because getStatus().name() would
      // throw on null. The scheduler sets one before each save.
      @Override
      public void writeTo(ProtoStreamWriter writer, ScheduledJob job) throws IOException {
        writer.writeString("id", job.getId());
        writer.writeString("callbackEndpoint", job.getCallbackEndpoint());
        writer.writeLong("expirationTime", toMillis(job.getExpirationTime()));
        writer.writeInt("priority", job.getPriority());
        writer.writeString("processId", job.getProcessId());
        writer.writeString("processInstanceId", job.getProcessInstanceId());
        writer.writeString("rootProcessId", job.getRootProcessId());
        writer.writeString("rootProcessInstanceId", job.getRootProcessInstanceId());
        writer.writeLong("repeatInterval", job.getRepeatInterval());
        writer.writeInt("repeatLimit", job.getRepeatLimit());
        writer.writeString("scheduledId", job.getScheduledId());
        writer.writeInt("retries", job.getRetries());
        writer.writeString("status", job.getStatus().name());
        writer.writeLong("lastUpdate", toMillis(job.getLastUpdate()));
        writer.writeInt("executionCounter", job.getExecutionCounter());
      }

      @Override
      public Class<? extends ScheduledJob> getJavaClass() {
        return ScheduledJob.class;
      }

      @Override
      public String getTypeName() {
        // This name ties the Java class to the message type in the registered schema, so it must
        // stay equal to the schema's package and message name.
        return "job.service.ScheduledJob";
      }
    };
  }

  private static Long toMillis(ZonedDateTime date) {
    // A null date is written as a null Long. For example, 1970-01-01T00:00:01Z becomes 1000.
    return Optional.ofNullable(date).map(d -> d.toInstant().toEpochMilli()).orElse(null);
  }

  private static ZonedDateTime toDate(Long millis) {
    // The offset is normalised to UTC: a job stored for 10:00+02:00 reads back as 08:00Z, the same
    // instant with a different zone.
    return Optional.ofNullable(millis)
        .map(m -> ZonedDateTime.ofInstant(Instant.ofEpochMilli(m), ZoneOffset.UTC))
        .orElse(null);
  }
}
