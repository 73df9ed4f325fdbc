/*
 * At application start, when the persistence setting is exactly "infinispan", makes sure the
 * SCHEDULED_JOBS cache exists on the remote server, through the cache manager's administration
 * API.
 */
package org.kie.kogito.jobs.service.repository.infinispan;

import io.quarkus.runtime.StartupEvent;

import java.util.Optional;

import javax.enterprise.event.Observes;
import javax.enterprise.inject.Instance;
import javax.inject.Inject;
import javax.inject.Singleton;

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.infinispan.client.hotrod.RemoteCacheManager;

/**
 * Creates the jobs cache on the Infinispan server at start, when jobs are kept there.
 */
@Singleton
public class InfinispanConfiguration {

  public static final String SCHEDULED_JOBS = "SCHEDULED_JOBS";

  /**
   * An Instance rather than a direct injection, so a RemoteCacheManager is resolved only when
   * Infinispan is the selected store.
   */
  private final Instance<RemoteCacheManager> cacheManager;
  private final Optional<String> persistence;

  @Inject
  public InfinispanConfiguration(Instance<RemoteCacheManager> cacheManager,
      @ConfigProperty(name = "kogito.jobs-service.persistence") Optional<String> persistence) {
    this.cacheManager = cacheManager;
    this.persistence = persistence;
  }

  void onStart(@Observes StartupEvent event) {
    if (persistence.filter("infinispan"::equals).isPresent()) {
      // getOrCreateCache keeps an existing cache with that name, so a restart does not fail on it.
      cacheManager.get().administration().getOrCreateCache(SCHEDULED_JOBS, (String) null);
    }
  }
}
