package io.quarkus.runner;

import io.quarkus.runtime.Application;

public class GeneratedMain {

    public static void main(String[] args) {
        // Creating the instance runs ApplicationImpl's static initializer, so static steps finish
        // before run.
        ApplicationImpl application = new ApplicationImpl();
        ((Application) application).setName("jobs-service");
        ((Application) application).run(args);
    }
}
