/*
 * Ant task that rebuilds the jBPM database schema through the singleton configuration: it drops
 * the schema, then creates it again, logging each step.
 */
package com.solbelix.ant;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;
import org.jbpm.JbpmConfiguration;

public class RecreateSchemaTask extends Task {

  @Override
  public void execute() throws BuildException {
      super.execute();
      JbpmConfiguration cfg = JbpmConfiguration.getInstance();

      log("Dropping schema");
      cfg.dropSchema();
      log("Creating schema");
      cfg.createSchema();
      log("Schema created");

  }

}
