package com.zalberio.midev.service.namedresource;

import com.zalberio.midev.messages.ErrorMessageDetails;
import com.zalberio.midev.messages.Message;
import com.zalberio.midev.repository.Resource;
import com.zalberio.midev.repository.Session;
import com.zalberio.midev.tabledepot.TableDepot;

import java.io.IOException;
import java.util.Collections;

/**
 * Stands in for the platform's DescriptionHelper: describes the resources of a session.
 */
public final class DescriptionHelper {
    private final Session m_session;
    private final TableDepot m_tableDepot;

    public DescriptionHelper(Session session, TableDepot tableDepot) {
        m_session = session;
        m_tableDepot = tableDepot;
    }

    /**
     * A missing resource throws; one of another type than the request's gives no definition and an
     * error message.
     */
    public DescriptionResponse describe(DescriptionRequest request) throws IOException {
        Resource resource = m_session.requireResource(request.getPath(), m_tableDepot);
        if (resource.getType() != request.getResourceType()) {
            Exception exception = new IllegalArgumentException(
                    request.getPath() + " is not a " + request.getResourceType() + '.');
            return new DescriptionResponse(null,
                    Collections.singletonList(new Message(new ErrorMessageDetails(exception))));
        }
        return new DescriptionResponse(resource.getDefinition(), Collections.emptyList());
    }
}
