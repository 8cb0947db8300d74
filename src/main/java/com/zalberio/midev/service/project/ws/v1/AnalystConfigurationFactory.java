/*
 * Builds the analyst configuration in two steps: AnalystConfigurationReader.read turns the
 * reader's content into a Configuration, and that Configuration is passed to a new
 * AnalystConfiguration. The factory holds no state, so each create call reads from the given
 * reader again and returns a new instance.
 */
package com.zalberio.midev.service.project.ws.v1;

import com.zalberio.midev.analyst.configuration.AnalystConfiguration;
import com.zalberio.midev.analyst.configuration.AnalystConfigurationReader;
import com.zalberio.midev.analyst.configuration.IAnalystConfiguration;
import com.zalberio.midev.configuration.IConfigurationFactory;
import com.zalberio.midev.configuration.IConfigurationReader;
import com.zalberio.midev.service.analyst.configuration.Configuration;

/**
 * An {@link IConfigurationFactory} for creating an instance of {@link IAnalystConfiguration} from
 * the {@link IConfigurationReader}.
 *
 */
public final class AnalystConfigurationFactory implements IConfigurationFactory<IAnalystConfiguration> {

    @Override
    public IAnalystConfiguration create(IConfigurationReader reader) {
        Configuration configuration = AnalystConfigurationReader.read(reader);
        return new AnalystConfiguration(configuration);
    }
}
