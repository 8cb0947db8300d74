package com.zalberio.midev.namedresource.service.util;

import com.zalberio.midev.analyst.resource.project.NamedProject;
import com.zalberio.midev.namedresource.service.NamedResourceType;
import com.zalberio.midev.repository.Repository;
import com.zalberio.midev.repository.Resource;
import com.zalberio.midev.repository.Session;
import com.zalberio.midev.tabledepot.TableDepot;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.ws.rs.core.MediaType;

import org.apache.commons.codec.binary.Hex;

/**
 * Stands in for the platform's NamedResourceServiceUtilities: searches, checks and reads named
 * resources.
 */
public final class NamedResourceServiceUtilities {

    private NamedResourceServiceUtilities() {
    }

    /**
     * Lists the paths of all resources of the type below the folder, in a session of its own.
     */
    public static List<String> searchNamedResource(String folderPath, NamedResourceType type) throws IOException {
        try (Session session = Repository.login()) {
            return session.search(folderPath, type);
        }
    }

    public static void validateResourceType(String path, NamedResourceType type, Session session) throws IOException {
        if (session.requireResource(path, new TableDepot()).getType() != type) {
            throw new IllegalArgumentException(path + " is not a " + type + '.');
        }
    }

    public static String getThumbnail(String path, Session session) throws IOException {
        Resource resource = session.requireResource(path, new TableDepot());
        String thumbnail = resource instanceof NamedProject ? ((NamedProject) resource).getThumbnail() : null;
        if (thumbnail == null) {
            throw new IllegalStateException(path + " has no thumbnail.");
        }
        return thumbnail;
    }

    /**
     * Tells an image's type by the signature its bytes start with.
     */
    public static String getMimeType(byte[] image) {
        String start = Hex.encodeHexString(Arrays.copyOf(image, Math.min(image.length, 4)));
        if (start.startsWith("89504e47")) {
            return "image/png";
        } else if (start.startsWith("ffd8ff")) {
            return "image/jpeg";
        } else if (start.startsWith("47494638")) {
            return "image/gif";
        }
        return MediaType.APPLICATION_OCTET_STREAM;
    }

    public static <T> ArrayList<T> toArrayList(List<T> list) {
        return new ArrayList<>(list);
    }
}
