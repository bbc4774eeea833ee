uniform mat4 uMVPMatrix;
uniform mat4 uMMatrix;
uniform mat4 uOMatrix;
uniform mat4 uNMatrix;
uniform vec3 uLightLocation;
attribute vec3 aPosition;
attribute vec3 aNormal;
varying float vLight;

void main() {
    vec4 position = uOMatrix * vec4(aPosition, 1.0);
    gl_Position = uMVPMatrix * position;
    vec3 normal = normalize((uMMatrix * uNMatrix * vec4(aNormal, 0.0)).xyz);
    vec3 light = normalize(uLightLocation - (uMMatrix * position).xyz);
    vLight = 0.3 + 0.7 * max(dot(normal, light), 0.0);
}
