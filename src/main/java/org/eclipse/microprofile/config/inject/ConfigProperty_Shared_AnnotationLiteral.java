/*
 * A run-time instance of @ConfigProperty whose defaultValue() and name() return the constructor
 * arguments as given.
 */
package org.eclipse.microprofile.config.inject;

import javax.enterprise.util.AnnotationLiteral;

public class ConfigProperty_Shared_AnnotationLiteral extends AnnotationLiteral<ConfigProperty>
    implements ConfigProperty {

  private final String defaultValue;

  private final String name;

  @Override
  public String defaultValue() {
    return this.defaultValue;
  }

  @Override
  public String name() {
    return this.name;
  }

  /**
   * The order is defaultValue first and name second, as the config beans call it.
   */
  public ConfigProperty_Shared_AnnotationLiteral(String defaultValue, String name) {
    super();
    this.defaultValue = defaultValue;
    this.name = name;
  }
}
