package com.bravaza.base;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cache.annotation.EnableCaching;

/**
 * Starts the service. Scans all of com.bravaza, as the shared beans of com.bravaza.core live
 * outside this package.
 */
@SpringBootApplication(scanBasePackages = "com.bravaza")
@EnableCaching
public class BaseApplication {

    public static void main(String[] args) {
        SpringApplication.run(BaseApplication.class, args);
    }
}
