package com.zalberio.midev.service.project.ws.v1;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.zalberio.midev.analyst.configuration.IAnalystConfiguration;

import java.io.IOException;
import java.io.StringReader;
import java.io.UncheckedIOException;

import org.junit.jupiter.api.Test;

/**
 * The analyst configuration that the factory creates from a configuration reader.
 */
class AnalystConfigurationFactoryTest {

    @Test
    void createsTheConfigurationFromTheReadersText() {
        IAnalystConfiguration configuration = new AnalystConfigurationFactory()
                .create(() -> new StringReader("sessionTimeout=30\ndefaultBrand = Blue\n"));
        assertEquals("30", configuration.getSetting("sessionTimeout"));
        assertEquals("Blue", configuration.getSetting("defaultBrand"));

        assertThrows(UncheckedIOException.class, () -> new AnalystConfigurationFactory().create(() -> {
            throw new IOException("unreadable");
        }));
    }
}
