package com.zalberio.midev.repository;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.node.TextNode;
import com.zalberio.midev.analyst.resource.project.NamedProject;
import com.zalberio.midev.namedresource.service.NamedResourceType;
import com.zalberio.midev.namedresource.service.definition.GenericResourceDefinition;
import com.zalberio.midev.namedresource.service.definition.IResourceDefinition;
import com.zalberio.midev.namedresource.service.definition.analyst.AnalystConfigurationDefinition;
import com.zalberio.midev.namedresource.service.definition.analyst.ExternalGeocodingConfigurationDefinition;
import com.zalberio.midev.namedresource.service.definition.analyst.ExternalRoutingConfigurationDefinition;
import com.zalberio.midev.namedresource.service.definition.analyst.ExternalWMSConfigurationDefinition;
import com.zalberio.midev.namedresource.service.definition.analyst.project.ProjectDefinition;
import com.zalberio.midev.persistence.json.jackson.ObjectMapperFactory;
import com.zalberio.midev.tabledepot.TableDepot;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

/**
 * Stands in for the platform's repository Session. The resource at /A/B/C is the file A/B/C.json
 * below the repository folder, holding its definition's JSON (and a project's thumbnail); folders
 * are directories. Changes persist only on save(); close() drops unsaved ones.
 */
public final class Session implements AutoCloseable {
    private static final ObjectMapper MAPPER = ObjectMapperFactory.create()
            .setSerializationInclusion(JsonInclude.Include.NON_NULL)
            .enable(SerializationFeature.INDENT_OUTPUT);
    private static final String TYPE = "namedResourceType";
    private static final String THUMBNAIL = "thumbnail";

    private final Path m_root;

    /**
     * Unsaved changes by path; a null resource is a removal.
     */
    private final Map<String, Resource> m_changes = new LinkedHashMap<>();

    Session(Path root) {
        m_root = root;
    }

    public boolean pathExists(String path) {
        if (m_changes.containsKey(path)) {
            return m_changes.get(path) != null;
        }
        return Files.isRegularFile(file(path)) || Files.isDirectory(m_root.resolve(path.substring(1)));
    }

    /**
     * Gives the resource at the path, or null where there is none.
     */
    public Resource getResource(String path, TableDepot tableDepot) throws IOException {
        if (m_changes.containsKey(path)) {
            return m_changes.get(path);
        }
        Path file = file(path);
        if (!Files.isRegularFile(file)) {
            return null;
        }
        ObjectNode node = (ObjectNode) MAPPER.readTree(file.toFile());
        JsonNode thumbnail = node.remove(THUMBNAIL);
        NamedResourceType type = NamedResourceType.valueOf(node.path(TYPE).asText());
        IResourceDefinition definition = MAPPER.treeToValue(node, definitionClass(type));
        String name = JCRUtilities.getName(path);
        return type == NamedResourceType.NAMED_PROJECT
                ? new NamedProject(name, (ProjectDefinition) definition, thumbnail == null ? null : thumbnail.asText())
                : new Resource(name, definition);
    }

    /**
     * Gives the resource at the path; where there is none, throws RepositoryEx_PathNotFound.
     */
    public Resource requireResource(String path, TableDepot tableDepot) throws IOException {
        Resource resource = getResource(path, tableDepot);
        if (resource == null) {
            throw pathNotFound(path);
        }
        return resource;
    }

    public void addResource(String parentPath, Resource resource) {
        requirePath(parentPath);
        m_changes.put(("/".equals(parentPath) ? "" : parentPath) + '/' + resource.getName(), resource);
    }

    public void updateResource(String path, Resource resource) {
        requirePath(path);
        m_changes.put(path, resource);
    }

    public void removeResource(String path) {
        requirePath(path);
        m_changes.put(path, null);
    }

    public void save() throws IOException {
        for (Map.Entry<String, Resource> change : m_changes.entrySet()) {
            Path file = file(change.getKey());
            if (change.getValue() == null) {
                Files.deleteIfExists(file);
            } else {
                write(file, change.getValue());
            }
        }
        m_changes.clear();
    }

    @Override
    public void close() {
        m_changes.clear();
    }

    /**
     * Lists the paths of all resources of the type below the folder.
     */
    public List<String> search(String folderPath, NamedResourceType type) throws IOException {
        List<String> paths = new ArrayList<>();
        Path folder = m_root.resolve(folderPath.substring(1));
        if (!Files.isDirectory(folder)) {
            return paths;
        }
        try (Stream<Path> files = Files.walk(folder)) {
            for (Iterator<Path> it = files.filter(f -> f.toString().endsWith(".json")).iterator(); it.hasNext();) {
                Path file = it.next();
                if (type.name().equals(MAPPER.readTree(file.toFile()).path(TYPE).asText())) {
                    String relative = m_root.relativize(file).toString().replace('\\', '/');
                    paths.add('/' + relative.substring(0, relative.length() - ".json".length()));
                }
            }
        }
        return paths;
    }

    private void requirePath(String path) {
        if (!pathExists(path)) {
            throw pathNotFound(path);
        }
    }

    private static IllegalArgumentException pathNotFound(String path) {
        return new IllegalArgumentException("RepositoryEx_PathNotFound: " + path);
    }

    private Path file(String path) {
        return m_root.resolve(path.substring(1) + ".json");
    }

    /**
     * A project written without a thumbnail keeps the one its file has.
     */
    private void write(Path file, Resource resource) throws IOException {
        ObjectNode node = MAPPER.valueToTree(resource.getDefinition());
        String thumbnail = resource instanceof NamedProject ? ((NamedProject) resource).getThumbnail() : null;
        JsonNode kept = thumbnail != null ? TextNode.valueOf(thumbnail)
                : Files.isRegularFile(file) ? MAPPER.readTree(file.toFile()).get(THUMBNAIL) : null;
        if (kept != null) {
            node.set(THUMBNAIL, kept);
        }
        MAPPER.writeValue(file.toFile(), node);
    }

    private static Class<? extends IResourceDefinition> definitionClass(NamedResourceType type) {
        switch (type) {
            case NAMED_PROJECT:
                return ProjectDefinition.class;
            case NAMED_ANALYST_CONFIGURATION:
                return AnalystConfigurationDefinition.class;
            case NAMED_EXTERNAL_ROUTING_CONFIGURATION:
                return ExternalRoutingConfigurationDefinition.class;
            case NAMED_EXTERNAL_GEOCODING_CONFIGURATION:
                return ExternalGeocodingConfigurationDefinition.class;
            case NAMED_EXTERNAL_WMS_CONFIGURATION:
                return ExternalWMSConfigurationDefinition.class;
            default:
                return GenericResourceDefinition.class;
        }
    }
}
