/*
 * Entry point that names an ApplicationImpl and runs it with command-line arguments.
 */
package io.quarkus.runner;

public class GeneratedMain {

    public static void main(String[] args) {
        ApplicationImpl application = new ApplicationImpl();
        application.setName("jobs-service");
        application.run(args);
    }
}
