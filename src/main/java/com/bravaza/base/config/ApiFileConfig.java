package com.bravaza.base.config;

import com.bravaza.base.service.DefaultFileUploadServiceImpl;
import com.bravaza.base.service.FileUploadService;

import java.io.File;

import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.ResourceHandlerRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * 将工作目录下的files/目录映射成files访问目录
 *
 */
@Configuration
public class ApiFileConfig implements WebMvcConfigurer {
    @Override
    public void addResourceHandlers(ResourceHandlerRegistry registry) {
        // Example: /files/a/b.png resolves to files/a/b.png under user.dir; the trailing separator
        // makes the location a folder.
        registry.addResourceHandler("/files/**")
                .addResourceLocations("file:" + System.getProperty("user.dir") + File.separator + "files" + File.separator);
    }

    /**
     * Created only when no other FileUploadService bean exists, so an application can supply its
     * own.
     */
    @Bean
    @ConditionalOnMissingBean
    public FileUploadService defaultFileUploadService() {
        return new DefaultFileUploadServiceImpl();
    }


}
