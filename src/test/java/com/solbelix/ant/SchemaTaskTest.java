/*
 * Runs the schema tasks the way Ant does, by attaching each to a fresh project whose logger writes
 * into an in-memory buffer, then counts the workflow tables left in the H2 file database through
 * JDBC. Both tests begin with a recreate, so neither depends on what the other test or an earlier
 * run left in the shared file.
 */
package com.solbelix.ant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import org.apache.tools.ant.DefaultLogger;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.Task;
import org.junit.Test;

/**
 * Runs the tasks as Ant does, on the database that hibernate.cfg.xml names.
 */
public class SchemaTaskTest {

    /**
     * JUnit builds a new test instance for each test method, so each test reads only its own log.
     */
    private final ByteArrayOutputStream antLog = new ByteArrayOutputStream();

    /**
     * setProject must come before execute: the task's log messages reach antLog only through the
     * project's build listener.
     */
    private void run(Task task) {
        Project project = new Project();
        DefaultLogger logger = new DefaultLogger();
        logger.setMessageOutputLevel(Project.MSG_INFO);
        logger.setOutputPrintStream(new PrintStream(antLog, true));
        project.addBuildListener(logger);
        task.setProject(project);
        task.execute();
    }

    /**
     * Counts through a separate JDBC connection, so the result shows only what the task left in
     * the database file.
     */
    private static int jbpmTables() throws Exception {
        try (Connection connection = DriverManager.getConnection("jdbc:h2:./target/jbpmdb", "sa", "");
             ResultSet rs = connection.createStatement().executeQuery(
                     "select count(*) from information_schema.tables where table_name like 'JBPM_%'")) {
            rs.next();
            return rs.getInt(1);
        }
    }

    @Test
    public void recreatesTheSchema() throws Exception {
        run(new RecreateSchemaTask());
        assertEquals(28, jbpmTables());
        // A second recreate over an existing schema still leaves 28 tables, so the old tables are
        // dropped before creation instead of causing a failure or duplicates.
        run(new RecreateSchemaTask());
        assertEquals(28, jbpmTables());
        String log = antLog.toString();
        assertTrue(log, log.contains("Dropping schema"));
        assertTrue(log, log.contains("Creating schema"));
        assertTrue(log, log.contains("Schema created"));
    }

    @Test
    public void dropsTheSchema() throws Exception {
        run(new RecreateSchemaTask());
        run(new DropSchemaTask());
        // Zero matching tables means the drop removed every JBPM table the recreate made.
        assertEquals(0, jbpmTables());
        assertTrue(antLog.toString(), antLog.toString().contains("Schema dropped"));
    }
}
