/*
 * Binds the app.domain and app.uploadDir settings into a bean, with Lombok generating its
 * accessors.
 */
package com.bravaza.base;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;

@Configuration
@ConfigurationProperties(prefix = "app")
@Data
public class AppProperties {
    private String domain;
    private String uploadDir;
}
