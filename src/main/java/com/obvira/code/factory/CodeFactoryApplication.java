package com.obvira.code.factory;

import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import org.bson.types.ObjectId;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.jackson.Jackson2ObjectMapperBuilderCustomizer;
import org.springframework.context.annotation.Bean;

@SpringBootApplication
public class CodeFactoryApplication {

    public static void main(String[] args) {
        SpringApplication.run(CodeFactoryApplication.class, args);
    }

    /**
     * Data objects keep Mongo's generated ObjectId under "_id"; it is written as its hex text so
     * that it can be handed back to the get job.
     */
    @Bean
    public Jackson2ObjectMapperBuilderCustomizer objectIdAsText() {
        return builder -> builder.serializerByType(ObjectId.class, ToStringSerializer.instance);
    }
}
