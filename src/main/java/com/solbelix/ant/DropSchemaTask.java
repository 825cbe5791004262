/*
 * Ant task that takes the singleton jBPM configuration and drops its database schema, logging a
 * message before and after the drop.
 */
package com.solbelix.ant;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;
import org.jbpm.JbpmConfiguration;

public class DropSchemaTask extends Task{
  @Override
  public void execute() throws BuildException {
      super.execute();
      JbpmConfiguration cfg = JbpmConfiguration.getInstance();

      log("Dropping schema");
      cfg.dropSchema();
      log("Schema dropped");

  }
}
